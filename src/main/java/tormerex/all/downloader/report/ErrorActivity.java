/*
 * Converts a Throwable into its stack-trace text, passes that text to a new screen in an Intent
 * extra, and shows it there in a TextView.
 */
package tormerex.all.downloader.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import tormerex.all.downloader.R;

/**
 * Shows an error that a screen reported.
 */
public class ErrorActivity extends AppCompatActivity {

    public static void reportUiError(AppCompatActivity activity, Throwable error) {
        // The key "error" is read back in onCreate, so both places must use the same string.
        activity.startActivity(new Intent(activity, ErrorActivity.class)
                .putExtra("error", Log.getStackTraceString(error)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        ((TextView) findViewById(R.id.error_text)).setText(getIntent().getStringExtra("error"));
    }
}
