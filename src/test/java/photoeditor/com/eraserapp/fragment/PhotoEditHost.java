/*
 * Activity hosting the editor tests: on every create, including a recreate, it registers twelve
 * sticker categories and sets a content_main container as its layout, and it forwards a uCrop
 * result to the EditFragment on top.
 */
package photoeditor.com.eraserapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.yalantis.ucrop.UCrop;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import clear.background.image.eraser.R;
import photoeditor.com.lib_scrapbook.ScrapbookCategories;

/**
 * Test host in FunctionActivity's place (part J): the content_main container, the sticker
 * categories, and uCrop's answer (request 69) loaded into the open EditFragment.
 */
public class PhotoEditHost extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, List<String>> categories = new HashMap<>();
        // Categories sticker1 to sticker12 each hold one icon, sticker/n/1.png.
        for (int set = 1; set <= 12; set++) {
            categories.put("sticker" + set, Collections.singletonList("sticker/" + set + "/1.png"));
        }
        ScrapbookCategories.addCategories(categories);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.content_main);
        setContentView(content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.content_main);
        // Only a successful result for request 69 while an EditFragment is on top is forwarded;
        // anything else is dropped.
        if (requestCode == 69 && resultCode == RESULT_OK && top instanceof EditFragment) {
            ((EditFragment) top).loadImageFromPath(UCrop.getOutput(data).getPath());
        }
    }
}
