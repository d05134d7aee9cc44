/*
 * Hosts a header fragment and a template editing fragment, and gives the editor the template
 * passed in the "select_template_object" extra. When the user confirms, the edited bitmap is
 * written to a new PNG file off the main thread after the template's previous image file is
 * deleted. The template's file path is then set to the new file. The template is returned to the
 * caller under "result_template_data" with RESULT_OK, and the activity finishes. A loading dialog
 * covers the time from just before the save until it completes.
 */
package com.bravotra.watermark.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravotra.watermark.dialog.LoadingDialogManager;
import com.bravotra.watermark.util.BitmapSaver;
import com.bravotra.watermark.util.TempFileNames;
import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.WatermarkTemplate;
import com.bravotra.watermark.fragment.HeadFragment;
import com.bravotra.watermark.fragment.WatermarkTemplateEditFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.vecore.base.cache.AsyncTask;

import java.io.File;

public class WatermarkTemplateEditActivity extends AppCompatActivity implements View.OnClickListener {
    public WatermarkTemplateEditActivity() {
        // Passing the layout to the AppCompatActivity constructor means head_container and
        // fcv_content exist once super.onCreate returns.
        super(R.layout.activity_watermark_template_edit);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only the back button is handled, but every click is still reported to the analytics
        // helper afterwards.
        if (R.id.btn_back == view.getId()) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change or restore, the fragment manager has already recreated both
        // fragments, so they are looked up first and new ones are built only when absent.
        Fragment restoredHead = getSupportFragmentManager().findFragmentById(R.id.head_container);
        Fragment restoredEdit = getSupportFragmentManager().findFragmentById(R.id.fcv_content);
        HeadFragment headFragment = restoredHead instanceof HeadFragment ? (HeadFragment) restoredHead : HeadFragment.newInstance(R.string.title_edit_template);
        WatermarkTemplateEditFragment templateEditFragment = restoredEdit instanceof WatermarkTemplateEditFragment ? (WatermarkTemplateEditFragment) restoredEdit : WatermarkTemplateEditFragment.newInstance((WatermarkTemplate) getIntent().getParcelableExtra("select_template_object"));
        // The listener is set on every creation, restored fragment included, so confirm always
        // reaches this activity instance.
        templateEditFragment.setConfirmListener(new WatermarkTemplateEditFragment.OnConfirmListener() {
            @Override
            public void onConfirm(Bitmap bitmap, WatermarkTemplate template) {
                new AsyncTask<Void, Void, String>() {
                    @Override
                    protected String doInBackground(Void... voids) {
                        // Replace the previously saved image of this template
                        if (!template.getFilePath().isEmpty()) {
                            // An empty path means the template has no saved image yet, so nothing
                            // is deleted.
                            File file = new File(template.getFilePath());
                            if (file.exists()) {
                                file.delete();
                            }
                        }

                        // The current time in milliseconds is passed as the name seed, with png as
                        // the extension, so each save targets a new path.
                        String path = TempFileNames.generateName(System.currentTimeMillis() + "", "png");
                        BitmapSaver.save(bitmap, path, true);
                        // The same template object is updated here and later placed in the result
                        // intent, so the caller receives the new path.
                        template.setFilePath(path);
                        return path;
                    }

                    @Override
                    protected void onPostExecute(String path) {
                        super.onPostExecute(path);
                        // Closes the dialog opened in onPreExecute before the result is returned.
                        LoadingDialogManager.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("result_template_data", template);
                        WatermarkTemplateEditActivity.this.setResult(Activity.RESULT_OK, intent);
                        WatermarkTemplateEditActivity.this.finish();
                    }

                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        LoadingDialogManager.showDialog(WatermarkTemplateEditActivity.this, getString(R.string.saving), false, null);
                    }
                }.execute();
            }
        });

        headFragment.attachActivity(this);
        // Fragments are added only on a fresh start; on restore they are already in their
        // containers, and adding them again would put duplicates there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.head_container, headFragment).add(R.id.fcv_content, templateEditFragment).commit();
        }
    }
}
