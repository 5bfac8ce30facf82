// Stand-in for ImagePicker's ImageGridActivity (com.lzy.imagepicker), which no registry serves:
// lists the image files under external storage, newest first; a tap marks a file (up to the
// select limit) and "完成" returns them as ArrayList<ImageItem> under "extra_result_items" with
// result code 1004. Back returns RESULT_CANCELED. Its UI is built in code.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageGridActivity extends Activity {
    private final List<File> files = new ArrayList<>();
    private final ArrayList<File> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Walks external storage with listFiles and requests no storage permission, unlike
        // ImagePicker, which reads images from MediaStore and asks for the permission first; a
        // directory that cannot be listed gives null here, so findImages adds nothing from it and
        // an unreadable root leaves the "没有图片" text.
        findImages(Environment.getExternalStorageDirectory(), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        cell = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) return;
                ArrayList<ImageItem> items = new ArrayList<>();
                for (File f : selected) {
                    // Only path is filled, unlike ImagePicker's ImageItem, which also carries the
                    // name, size, width, height, MIME type and time added.
                    ImageItem item = new ImageItem();
                    item.path = f.getAbsolutePath();
                    items.add(item);
                }
                setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
                finish();
            }
        });
        bar.addView(done);
        root.addView(bar);
        if (files.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            GridView grid = new GridView(this);
            grid.setNumColumns(3);
            grid.setAdapter(adapter = new FileAdapter());
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap toggles the selection directly, unlike ImagePicker's grid, which opens
                    // a preview on a tap and selects through the cell's check box.
                    toggle(files.get(position));
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDone();
    }

    private void toggle(File f) {
        int limit = ImagePicker.getInstance().getSelectLimit();
        if (!selected.remove(f)) {
            if (selected.size() >= limit) {
                Toast.makeText(this, "最多选择" + limit + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(f);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + ImagePicker.getInstance().getSelectLimit() + ")");
    }

    private static void findImages(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) findImages(f, out);
            else if (name.matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)")) out.add(f);
        }
    }

    private class FileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            File f = files.get(position);
            LinearLayout item = new LinearLayout(ImageGridActivity.this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setBackgroundColor(selected.contains(f) ? 0xff3f9fff : 0);
            ImageView iv = new ImageView(ImageGridActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
            TextView name = new TextView(ImageGridActivity.this);
            name.setText(f.getName());
            name.setSingleLine();
            item.addView(name);
            if (ImagePicker.getInstance().getImageLoader() != null) {
                ImagePicker.getInstance().getImageLoader().displayImage(ImageGridActivity.this, f.getAbsolutePath(), iv, cell, cell);
            }
            return item;
        }
    }
}
