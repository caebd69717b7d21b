/*
 * Binds a list of AdManager.MoreApp entries to RecyclerView rows. onCreateViewHolder inflates the
 * chosen item layout, and onBindViewHolder writes the name and sets a tap that opens the entry's
 * link with ACTION_VIEW. The list is kept by reference, so changes to it show only after the
 * adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.live.video.call.random.chat.girls.R;

import java.util.List;

/**
 * Grid of the maker's other apps on the more-apps screen. Each cell shows the app's name under a
 * placeholder icon, and a tap opens the app's store link.
 */
public class MoreAppGridAdapter extends RecyclerView.Adapter<MoreAppGridAdapter.AppHolder> {
    public Context context;
    public List<AdManager.MoreApp> apps;
    /**
     * Layout resource for each row; the two-argument constructor picks item_more_app, and
     * subclasses pass their own.
     */
    public int itemLayout;

    public MoreAppGridAdapter(Context context, List<AdManager.MoreApp> apps) {
        this(context, apps, R.layout.item_more_app);
    }

    public MoreAppGridAdapter(Context context, List<AdManager.MoreApp> apps, int itemLayout) {
        this.context = context;
        this.apps = apps;
        this.itemLayout = itemLayout;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new AppHolder(LayoutInflater.from(context).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // Final so the click listener can capture this entry; the listener is set again on every
        // bind, so a recycled holder always opens the link of its current position.
        final AdManager.MoreApp app = apps.get(position);
        holder.name.setText(app.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives an empty grid.
        return apps.size();
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public AppHolder(View itemView) {
            super(itemView);
            // If the row layout lacks app_name this stays null, and setText in onBindViewHolder
            // throws.
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
