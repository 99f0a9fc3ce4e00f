package com.pridefen.appwall;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.appwall.view.AppwallStyle;
import com.pridefen.appwall.view.ColorGradient;
import com.pridefen.image.ImageLoader;
import com.pridefen.image.SketchImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid's cells: each ad (a CTAdvanceNative) is its own cell view, holding a layout of its icon,
 * title and description that the ad registers for taps.
 */
public final class AppWallAdapter extends BaseAdapter {

    private final Context context;
    private List items;

    public AppWallAdapter(Context context, List items) {
        this.context = context;
        this.items = new ArrayList(items);
    }

    public void updateItems(List items) {
        this.items = new ArrayList(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CTAdvanceNative ad = (CTAdvanceNative) items.get(position);
        AppwallUtils holder = (AppwallUtils) ad.getTag();
        if (holder == null) {
            holder = new AppwallUtils(this);
            holder.container = new LinearLayout(context);
            holder.container.setOrientation(LinearLayout.VERTICAL);
            holder.container.setGravity(Gravity.CENTER_HORIZONTAL);
            int icon = ColorGradient.dpToPx(context, 64);
            holder.iconView = new SketchImageView(context);
            holder.container.addView(holder.iconView, new LinearLayout.LayoutParams(icon, icon));
            holder.titleView = cellText(AppwallStyle.getCellHeadColor());
            holder.subtitleView = cellText(AppwallStyle.getUnSelectedTextColor());
            holder.container.addView(holder.titleView);
            holder.container.addView(holder.subtitleView);
            ad.addADLayoutToADContainer(holder.container);
            ad.setTag(holder);
        }
        holder.titleView.setText(ad.getTitle());
        holder.subtitleView.setText(ad.getDesc());
        ImageLoader.with(context).load(ad.getIconUrl()).into(holder.iconView);
        return ad;
    }

    private TextView cellText(int color) {
        TextView text = new TextView(context);
        text.setTextColor(color);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setGravity(Gravity.CENTER);
        return text;
    }
}
