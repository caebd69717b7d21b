/*
 * Reuses the grid adapter's binding and store-link taps unchanged and only swaps the item layout,
 * which must still contain an app_name TextView.
 */
package unnamed;

import android.content.Context;

import com.pelderio.live.video.call.random.chat.girls.R;

import java.util.List;

/**
 * The maker's other apps as a list on the exit prompt: the grid's items, one to a row.
 */
public class ExitAppListAdapter extends MoreAppGridAdapter {

    public ExitAppListAdapter(Context context, List<AdManager.MoreApp> apps) {
        super(context, apps, R.layout.item_exit_app);
    }
}
