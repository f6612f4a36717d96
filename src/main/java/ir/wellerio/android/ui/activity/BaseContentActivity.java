/*
 * Declares an empty abstract base activity on top of AppCompatActivity, which content activities
 * can extend.
 */
package ir.wellerio.android.ui.activity;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseContentActivity extends AppCompatActivity {

}
