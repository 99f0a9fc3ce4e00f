package tormerex.all.downloader;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import tormerex.all.downloader.settings.SettingsActivity;

/**
 * A fragment of MainActivity: activity is null while the fragment is not attached.
 */
public class BaseFragment extends Fragment {

    protected static final boolean DEBUG = SettingsActivity.DEBUG;
    protected final String TAG = getClass().getSimpleName();
    protected AppCompatActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initViews(rootView, savedInstanceState);
    }

    protected void initViews(View rootView, Bundle savedInstanceState) {
    }
}
