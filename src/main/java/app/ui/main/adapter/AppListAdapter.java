/*
 * RecyclerView adapter for installed packages, serving both the normal list and the white list
 * according to whiteListMode. Each row shows label, version, package name and icon. Tapping a row
 * opens AppInfoA for a result. The row's button removes the package in white-list mode; otherwise
 * it adds the package to the white list and, when needRefresh is true, drops it from this list and
 * updates a CloseRunningAppsA host's count. packages is mutated in place; while it is null, the
 * list is empty.
 */
package app.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils;

import com.renvarex.lorrenia.closeallrunningapps.main.AppInfoA;
import com.renvarex.lorrenia.closeallrunningapps.main.CloseRunningAppsA;
import com.sharpapp.killaps.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

    /**
     * Fixed at construction; it sets the button text and click behavior of every row.
     */
    public boolean whiteListMode;
    /**
     * When true, adding a package to the white list also removes its row here. The flag is passed
     * on to AppInfoA as well.
     */
    public boolean needRefresh = false;
    public List<PackageInfo> packages;
    public Context context;
    public PackageManager packageManager;
    /**
     * Position of the most recently tapped row.
     */
    public int clickedPosition;

    public AppListAdapter(Context context, boolean whiteListMode) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.whiteListMode = whiteListMode;
    }

    @Override
    public int getItemCount() {
        return packages == null ? 0 : packages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_app_manager, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;

        // A null entry keeps the recycled row's previous content, but the row still gets both
        // click listeners.
        PackageInfo packageInfo = packages.get(position);
        if (packageInfo != null) {
            // The label goes through a new getPackageManager call and the icon through the stored
            // one. Both load on the UI thread while the row is bound.
            String title = packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
            appViewHolder.titleView.setText(title);
            appViewHolder.versionView.setText(packageInfo.versionName);
            appViewHolder.packageNameView.setText(packageInfo.packageName);
            appViewHolder.iconView.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
        }

        appViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Uses the position captured when this row was bound.
                clickedPosition = position;
                // Casts context to Activity, so taps work only when the adapter was built with an
                // Activity.
                Activity activity = ((Activity) context);
                Intent intent = new Intent(activity, AppInfoA.class);
                // These extra keys must match the ones AppInfoA reads, so they are kept exactly as
                // spelled.
                intent.putExtra("normal_info", packageInfo);
                intent.putExtra("while_list", whiteListMode);
                intent.putExtra("need_refresh", needRefresh);
                // Request code 0; the host's onActivityResult receives the outcome.
                activity.startActivityForResult(intent, 0);
            }
        });

        appViewHolder.whiteListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                if (whiteListMode) {
                    // Removes the bound object, not an index. notifyDataSetChanged then rebinds
                    // every row.
                    packages.remove(packageInfo);
                    CommonUtils.removeFromWhiteList(packageInfo.packageName);
                    notifyDataSetChanged();
                } else {
                    // Without needRefresh, the row stays and the list is not redrawn.
                    CommonUtils.addToWhiteList(packageInfo);
                    if (needRefresh) {
                        packages.remove(packageInfo);
                        notifyDataSetChanged();
                        // Only a CloseRunningAppsA host is told to refresh its count.
                        if (context instanceof CloseRunningAppsA) {
                            ((CloseRunningAppsA) context).updateCount();
                        }
                    }
                }
            }
        });
    }

    /**
     * Inner (non-static) class, so its constructor can read the adapter's whiteListMode.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView versionView;
        public TextView packageNameView;
        public TextView whiteListView;
        public ImageView iconView;

        public AppViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            versionView = view.findViewById(R.id.tv_version);
            packageNameView = view.findViewById(R.id.tv_pkg_name);
            iconView = view.findViewById(R.id.im_header);
            whiteListView = view.findViewById(R.id.tv_all_white_list);
            // The text is set only in white-list mode; otherwise the layout's default text stays.
            if (whiteListMode) {
                whiteListView.setText(R.string.remove_from_white_list);
            }
        }
    }
}
