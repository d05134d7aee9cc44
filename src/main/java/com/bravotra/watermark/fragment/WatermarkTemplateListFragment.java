/*
 * Loads the watermark templates from a JSON array in the app's assets and shows them in a
 * three-column grid. Tapping a cell passes that WatermarkTemplate to the listener set through
 * setOnTemplateSelectListener. loadTemplates is static and package-private, so other classes in
 * the package can read the same list without creating the fragment.
 */
package com.bravotra.watermark.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotra.watermark.R;
import com.bravotra.watermark.adapter.WatermarkTemplateListAdapter;
import com.bravotra.watermark.bean.WatermarkTemplate;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the templates shipped in the app's assets (watermark/templates.json); a tap hands the
 * template to the listener.
 */
public class WatermarkTemplateListFragment extends Fragment {
    static final String TEMPLATES = "watermark/templates.json";

    private OnTemplateSelectListener listener;

    public interface OnTemplateSelectListener {
        void onTemplateSelect(WatermarkTemplate template);
    }

    public WatermarkTemplateListFragment() {
        super(R.layout.fragment_watermark_template_list);
    }

    public static WatermarkTemplateListFragment newInstance() {
        return new WatermarkTemplateListFragment();
    }

    public void setOnTemplateSelectListener(OnTemplateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Each array element becomes one WatermarkTemplate, in file order. A read or parse error is
     * printed, and the templates built before it are returned, so a broken file gives a short or
     * empty list instead of an exception.
     */
    static List<WatermarkTemplate> loadTemplates(Context context) {
        List<WatermarkTemplate> templates = new ArrayList<>();
        try (InputStream in = context.getAssets().open(TEMPLATES)) {
            // available() sizes the buffer for the whole asset, and the loop keeps reading until
            // the buffer is full, because a single read may return fewer bytes than asked.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                read += in.read(bytes, read, bytes.length - read);
            }
            JSONArray array = new JSONArray(new String(bytes, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                templates.add(new WatermarkTemplate(array.getJSONObject(i)));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return templates;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_template);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The templates are read from assets on the main thread each time the view is created.
        WatermarkTemplateListAdapter adapter = new WatermarkTemplateListAdapter(R.layout.item_watermark_template, loadTemplates(requireContext()));
        adapter.setOnItemClickListener((a, v, position) -> {
            // With no listener set, taps on the grid are ignored.
            if (listener != null) {
                listener.onTemplateSelect(adapter.getItem(position));
            }
        });
        list.setAdapter(adapter);
    }
}
