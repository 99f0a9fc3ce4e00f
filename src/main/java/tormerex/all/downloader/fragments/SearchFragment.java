package tormerex.all.downloader.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import tormerex.all.downloader.R;

/**
 * The search screen of one service: a search field holding the query.
 */
public class SearchFragment extends Fragment {

    public static SearchFragment getInstance(int serviceId, String query) {
        Bundle args = new Bundle();
        args.putInt("service_id", serviceId);
        args.putString("query", query);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ((EditText) view.findViewById(R.id.search_field)).setText(getArguments().getString("query"));
        return view;
    }
}
