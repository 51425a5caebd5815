// Stand-in for androidx.compose.runtime.SnapshotMutableState (Jetpack Compose, not served here;
// short name R.l0_2): a MutableState kept in the snapshot system.
package R;

public interface l0_2 extends d0_2 {
}
