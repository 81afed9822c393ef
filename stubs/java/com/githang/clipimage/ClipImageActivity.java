// Stand-in for com.githang.clipimage.ClipImageActivity (ClipImage, not served): crops the centre
// of the input picture to the asked aspect, writes it to the output path as JPEG (making its folder), and returns
// RESULT_OK (RESULT_CANCELED if the picture can't be read or written). Needs a manifest entry.
package com.githang.clipimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipImageActivity extends Activity {
    private static final String ASPECT_X = "aspectX";
    private static final String ASPECT_Y = "aspectY";
    private static final String INPUT_PATH = "inputPath";
    private static final String OUTPUT_PATH = "outputPath";

    public static Builder prepare() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder aspectX(int aspectX) {
            intent.putExtra(ASPECT_X, aspectX);
            return this;
        }

        public Builder aspectY(int aspectY) {
            intent.putExtra(ASPECT_Y, aspectY);
            return this;
        }

        public Builder inputPath(String path) {
            intent.putExtra(INPUT_PATH, path);
            return this;
        }

        public Builder outputPath(String path) {
            intent.putExtra(OUTPUT_PATH, path);
            return this;
        }

        public void startForResult(Activity activity, int requestCode) {
            intent.setClass(activity, ClipImageActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Crops the centre at once, with no screen for the user, unlike ClipImage's activity, where
     * the user moves and scales the picture under a crop frame before saving.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String output = intent.getStringExtra(OUTPUT_PATH);
        Bitmap source = BitmapFactory.decodeFile(intent.getStringExtra(INPUT_PATH));
        if (source == null || output == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int aspectX = Math.max(1, intent.getIntExtra(ASPECT_X, 1));
        int aspectY = Math.max(1, intent.getIntExtra(ASPECT_Y, 1));
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap clipped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(1, width), Math.max(1, height));
        File parent = new File(output).getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(output)) {
            clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(OUTPUT_PATH, output));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
