// Stand-in for the closed video-editing SDK (dalrivio publik): the base screen its activities extend.
package com.dalrivio.publik;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
