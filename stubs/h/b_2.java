// Stand-in for androidx.activity.result.ActivityResultCallback (AndroidX Activity, not served here),
// short name h.b_2: b() is onActivityResult.
package h;

public interface b_2 {
    void b(Object result);
}
