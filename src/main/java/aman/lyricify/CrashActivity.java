package aman.lyricify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.SwitchClickListener;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Shown after an uncaught exception: the error report (extra CRASH_REPORT) and a button that
 * restarts the app on the main screen.
 */
public class CrashActivity extends AppCompatActivity {
    /** The application the next crash report is started from (the latest one installed). */
    public static Context appContext;

    /**
     * Makes an uncaught exception on any thread open this screen with its report, then ends the
     * crashed process (the screen comes up in a new one).
     */
    public static void install(Context context) {
        appContext = context.getApplicationContext();
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable error) {
            StringWriter report = new StringWriter();
            error.printStackTrace(new PrintWriter(report));
            Intent intent = new Intent(appContext, CrashActivity.class);
            intent.putExtra("CRASH_REPORT", report.toString());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            appContext.startActivity(intent);
            Process.killProcess(Process.myPid());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(20f);
        title.setText("The app stopped because of an error");
        root.addView(title);
        Button restart = new Button(this);
        restart.setText("Restart");
        restart.setOnClickListener(new SwitchClickListener(0, this));
        root.addView(restart);
        ScrollView scroll = new ScrollView(this);
        TextView report = new TextView(this);
        report.setTextIsSelectable(true);
        String text = getIntent().getStringExtra("CRASH_REPORT");
        report.setText(text != null ? text : "No error report");
        scroll.addView(report);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
