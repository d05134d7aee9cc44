/*
 * Builds a fixed list of eleven camera filters when the loader is constructed. Index 0 has no
 * lookup file, and indices 1 to 10 each get a lookup image copied from the assets into a local
 * file. Each entry pairs its index with a thumbnail drawable and a localized name. The asset
 * copies run synchronously in the constructor, on whatever thread creates the loader.
 */
package com.bravotra.vecamerateleprompter.utils;

import android.content.Context;

import com.bravotra.vecamerateleprompter.R;
import com.bravotra.vecamerateleprompter.model.WebFilterInfo;
import com.vecore.base.lib.utils.CoreUtils;

import java.util.ArrayList;

public class WebFilterLoader {
    /**
     * Filled by the constructor; getFilters returns this same list, not a copy.
     */
    public ArrayList<WebFilterInfo> filters = new ArrayList<>();

    private Context context;

    public WebFilterLoader(Context context) {
        loadFilters(context);
    }

    private void loadFilters(Context context) {
        // Assigned first because addFilter reads it for assets and strings.
        this.context = context;
        filters.clear();
        addFilter(0, R.drawable.vepub_camare_filter_0, R.string.none);
        addFilter(1, R.drawable.vepub_lookup1, R.string.lookup1);
        addFilter(2, R.drawable.vepub_lookup2, R.string.lookup2);
        addFilter(3, R.drawable.vepub_lookup3, R.string.lookup3);
        addFilter(4, R.drawable.vepub_lookup4, R.string.lookup4);
        addFilter(5, R.drawable.vepub_lookup5, R.string.lookup5);
        addFilter(6, R.drawable.vepub_lookup6, R.string.lookup6);
        addFilter(7, R.drawable.vepub_lookup7, R.string.lookup7);
        addFilter(8, R.drawable.vepub_lookup8, R.string.lookup8);
        addFilter(9, R.drawable.vepub_lookup9, R.string.lookup9);
        addFilter(10, R.drawable.vepub_lookup10, R.string.lookup10);
    }

    private void addFilter(int index, int thumbnailResId, int nameResId) {
        String localFilterPath = null;
        // Index 0 is the "none" entry and keeps a null local path.
        if (index > 0) {

            // copy the lookup image from assets to a local file
            String lookupName = "lookup" + index;
            localFilterPath = StorageUtils.newFilePath(lookupName, "png");
            // For index 3, the source is filter/lookup/lookup3.png and the target is the path
            // StorageUtils made for lookup3 with a png extension.
            CoreUtils.assetRes2File(context.getAssets(), "filter/lookup/" + lookupName + ".png", localFilterPath);
        }
        WebFilterInfo webFilterInfo = new WebFilterInfo(index, thumbnailResId, context.getString(nameResId));
        webFilterInfo.setLocalPath(localFilterPath);
        filters.add(webFilterInfo);
    }

    public ArrayList<WebFilterInfo> getFilters() {
        return filters;
    }
}
