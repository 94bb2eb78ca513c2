// Stand-in for Baidu OCR (com.baidu.ocr.ui.camera): the OCR camera screen. There is no camera here:
// it finishes at once with RESULT_CANCELED and writes no file.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    /** where the photo is to be written */
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    /** what is photographed */
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
