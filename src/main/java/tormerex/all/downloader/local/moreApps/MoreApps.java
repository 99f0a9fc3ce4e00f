/*
 * Lists the package names from the config as plain text rows, and a tap on a row opens the store
 * page for that package. The names come from checkData.appData, so checkData.init must have run
 * before this screen opens.
 */
package tormerex.all.downloader.local.moreApps;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import tormerex.all.downloader.local.checkData;
import tormerex.all.downloader.util.NavigationHelper;

/**
 * The local appwall: the config's app packages; a tapped one opens its store page.
 */
public class MoreApps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config holds one comma-separated string. Spaces around the commas stay in the names,
        // and an empty string gives a single empty row.
        final String[] packages = checkData.appData.getAppPackage().split(",");
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, packages));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array the adapter displays, so the tapped row and the
                // package always match.
                NavigationHelper.installApp(MoreApps.this, packages[position]);
            }
        });
        setContentView(list);
    }
}
