/*
 * Binds font entries to rows, highlights the selected one and downloads a font on first pick
 * before passing it to a FontSelectListener. convert draws each row from the entry's selected,
 * downloading and available flags. A click clears every flag and marks the clicked entry selected.
 * If the entry's file is missing, it starts a download whose callbacks either report the font or
 * roll back to the previous selection. The selectable flag blocks new selections until that
 * download reports back.
 */
package com.bravotra.watermark.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotra.watermark.util.FontDownloader;
import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.TtfInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.downfile.utils.IDownListener;

import java.util.ArrayList;
import java.util.List;

public class TextFontAdapter extends BaseQuickAdapter<TtfInfo, BaseViewHolder> {

    /**
     * Holds the same TtfInfo objects as the adapter's data, in the same order; click handling
     * indexes it by adapter position, so the two lists must stay aligned.
     */
    private List<TtfInfo> fonts = new ArrayList<>();
    private FontSelectListener listener;
    // false while a font download is running
    private boolean selectable = true;
    public TextFontAdapter(int layoutResId, @Nullable List<TtfInfo> data, FontSelectListener listener) {
        super(layoutResId, data);
        fonts.addAll(data);
        this.listener = listener;
        if (fonts != null && fonts.size() > 0) {
            for (int i = 0; i < fonts.size(); i++) {
                // If several entries arrive flagged as selected, the last one becomes
                // selectedFont.
                if (fonts.get(i).isSelected()) {
                    selectedFont = fonts.get(i);
                }
            }
        }
    }

    /**
     * Clears every flag, then marks the entries that match the given font: a default font matches
     * the default entry, otherwise a non-empty local path must equal the entry's path. With
     * several matches the last wins; with none, selectedFont keeps its old value.
     */
    public void refreshSelection(TtfInfo selectedFont) {
        for (int i = 0; i < fonts.size(); i++) {
            fonts.get(i).setSelected(false);
            if (selectedFont.isDefault() && fonts.get(i).isDefault()) {
                fonts.get(i).setSelected(true);
                this.selectedFont = fonts.get(i);
            }
            if (!TextUtils.isEmpty(selectedFont.getLocalPath())
                    && selectedFont.getLocalPath().equals(fonts.get(i).getLocalPath())) {
                fonts.get(i).setSelected(true);
                this.selectedFont = fonts.get(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TtfInfo item) {

        FrameLayout frameLayout = helper.getView(R.id.fl_content);

        // Clearing the background to null matters because recycled views keep the background of
        // the item they showed before.
        if (item.isSelected()) {
            frameLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_bg_text_font));
        } else {
            frameLayout.setBackground(null);
        }

        ConstraintLayout layout = helper.getView(R.id.cl_content);
        ProgressBar progress = helper.getView(R.id.progress);

        // Only downloadable fonts show progress, and the layout's selected state mirrors the
        // downloading flag. Default fonts are always available, so they never show the spinner or
        // the download icon.
        if (!item.isDefault()) {
            if (item.isDownloading()) {
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setVisibility(View.GONE);
            }
            layout.setSelected(item.isDownloading());
            helper.setVisible(R.id.iv_download, !item.isAvailable());
        } else {
            helper.setVisible(R.id.iv_download, !item.isDefault());
            progress.setVisibility(View.GONE);
            layout.setSelected(false);
        }
        // The text label appears only for the default font; other fonts are shown by their icon
        // image.
        helper.setVisible(R.id.tv_content, item.isDefault());
        AppCompatImageView imageView = helper.getView(R.id.iv_content);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);
        helper.setVisible(R.id.iv_download, !item.isAvailable());
        frameLayout.setOnClickListener(view -> onItemClick(item, view));
    }

    @SensorsDataInstrumented
    private void onItemClick(TtfInfo item, View view) {
        // While a download runs, clicks change no selection but are still tracked at the end.
        if (selectable) {
            final TtfInfo previous = selectedFont;
            for (int i = 0; i < fonts.size(); i++) {
                fonts.get(i).setSelected(false);
            }
            // A missing file starts a download, and the font is reported only when Finished
            // arrives; an available font is reported at once.
            if (!fonts.get(getItemPosition(item)).isAvailable()) {
                fonts.get(getItemPosition(item)).setDownloading(true);
                downloadFont(fonts.get(getItemPosition(item)), new IDownListener() {
                    @Override
                    public void onProgress(long id, int progress) {

                    }

                    @Override
                    public void Canceled(long id) {
                        // Cancel and failure both re-enable clicks, clear the spinner flag and
                        // undo the selection made below.
                        selectable = true;
                        fonts.get(getItemPosition(item)).setDownloading(false);
                        restoreSelection(previous);
                    }

                    @Override
                    public void Finished(long id, String path) {
                        selectable = true;
                        fonts.get(getItemPosition(item)).setDownloading(false);
                        notifyDataSetChanged();
                        listener.onFontSelected(item);
                    }

                    @Override
                    public void onFailed(long id, int code) {
                        selectable = true;
                        fonts.get(getItemPosition(item)).setDownloading(false);
                        restoreSelection(previous);
                    }
                });
            } else {
                listener.onFontSelected(item);
            }
            // The clicked entry is marked selected before any download ends, so the row highlights
            // right away; restoreSelection reverts it if the download does not complete.
            fonts.get(getItemPosition(item)).setSelected(true);
            selectedFont = item;
            notifyDataSetChanged();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reselects previous through refreshSelection, or clears every flag when there was none, then
     * stores previous itself as selectedFont.
     */
    private void restoreSelection(TtfInfo previous) {
        if (previous != null) {
            refreshSelection(previous);
        } else {
            for (int i = 0; i < fonts.size(); i++) {
                fonts.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        }
        selectedFont = previous;
    }

    public TtfInfo selectedFont;

    public TtfInfo getSelectedFont() {
        return selectedFont;
    }

    /**
     * Starts the download into the app's external "font" files directory, then sets selectable to
     * false until a listener callback resets it; while it is false, further calls do nothing.
     */
    public void downloadFont(TtfInfo item, IDownListener listener) {
        if (selectable) {
            FontDownloader.downloadFont(getContext(), getContext().getExternalFilesDir("font").toString()
                    , item, listener);
            selectable = false;
        }
    }

    public void setSelectedFont(TtfInfo selectedFont) {
        this.selectedFont = selectedFont;
    }

    public interface FontSelectListener {
        void onFontSelected(TtfInfo ttfInfo);
    }
}
