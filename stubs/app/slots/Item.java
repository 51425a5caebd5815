// Stand-in for a Compose modifier node of a list item (Jetpack Compose, not served here) under the
// name the app's decompiled code gives it: a state telling whether it is eligible, the job of its
// running work, and whether it is enabled in its list.
package app.slots;

public class Item {
    public final R.Y0_2 isEligibleForLanguageProfile;
    public kotlinx.coroutines.Job progressJob;
    public boolean isEnabledInList;

    public Item(R.Y0_2 eligible) {
        this.isEligibleForLanguageProfile = eligible;
    }
}
