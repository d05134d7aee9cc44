/*
 * Shows a header and a list of watermark templates. Selecting a template opens the edit activity
 * with that template under "select_template_object". When the editor returns RESULT_OK with data,
 * that same result intent is handed on to this activity's caller and this activity finishes, so
 * the edited template passes through unchanged. Any other result leaves the list open for another
 * choice.
 */
package com.bravotra.watermark.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.bravotra.watermark.R;
import com.bravotra.watermark.bean.WatermarkTemplate;
import com.bravotra.watermark.fragment.HeadFragment;
import com.bravotra.watermark.fragment.WatermarkTemplateListFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class WatermarkTemplateListActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Fields are kept so listeners can be attached after either a fresh creation or a restore.
     */
    private HeadFragment headFragment;
    private WatermarkTemplateListFragment templateListFragment;

    public WatermarkTemplateListActivity() {
        super(R.layout.activity_watermark_template_list);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (R.id.btn_back == v.getId()) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start the fragments are created and added; on restore the fragment manager
        // has already recreated them, so they are only looked up.
        if (null == savedInstanceState) {
            this.headFragment = HeadFragment.newInstance(R.string.title_watermark_template_list);
            this.templateListFragment = WatermarkTemplateListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.head_container, headFragment).add(R.id.fcv_list, templateListFragment).commit();
        } else {
            this.headFragment = (HeadFragment) getSupportFragmentManager().findFragmentById(R.id.head_container);
            this.templateListFragment = (WatermarkTemplateListFragment) getSupportFragmentManager().findFragmentById(R.id.fcv_list);
        }
        // Set after both branches so a restored list fragment also opens the editor through this
        // activity's launcher.
        templateListFragment.setOnTemplateSelectListener(new WatermarkTemplateListFragment.OnTemplateSelectListener() {
            @Override
            public void onTemplateSelect(WatermarkTemplate template) {
                Intent intent = new Intent(WatermarkTemplateListActivity.this, WatermarkTemplateEditActivity.class);
                intent.putExtra("select_template_object", template);
                resultLauncher.launch(intent);
            }
        });

        // Called on every creation so the header works with the current activity instance.
        headFragment.attachActivity(this);
    }

    // Passes the edited template back to the caller
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        // The launcher is registered in a field initializer, which runs during construction and
        // therefore before the activity is started, as registerForActivityResult requires.
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled edit or a result without an intent returns early and keeps this list
            // showing.
            if (Activity.RESULT_OK != result.getResultCode() || null == result.getData()) {
                return;
            }

            // The editor's intent is forwarded as is, so the caller reads the same
            // result_template_data extra.
            setResult(Activity.RESULT_OK, result.getData());
            finish();
        }
    });
}
