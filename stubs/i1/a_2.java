// Stand-in for androidx.core.content.ContextCompat and androidx.core.app.ActivityCompat (AndroidX Core,
// not served here), merged under the short name i1.a_2: a() = checkSelfPermission,
// b() = getColorStateList, h() = requestPermissions.
package i1;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static ColorStateList b(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static void h(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
