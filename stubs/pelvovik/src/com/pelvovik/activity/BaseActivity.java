// Stand-in for the closed multi-track editing SDK (pelvovik VEMulti): the base of its screens, of which
// the template pages' adapter only asks the fragment manager.
package com.pelvovik.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
