// Stand-in for Matisse's picker activity (com.zhihu.matisse), which no registry serves: lists the
// image files under external storage that match the chosen MimeTypes, newest first; a tap marks a
// file (up to maxSelectable) and "完成" returns their file Uris under "extra_result_selection" with
// RESULT_OK. Back returns RESULT_CANCELED. Its UI is built in code.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MatisseActivity extends Activity {
    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final List<File> files = new ArrayList<>();
    private final ArrayList<File> selected = new ArrayList<>();
    private Button done;
    private BaseAdapter adapter;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findImages(Environment.getExternalStorageDirectory());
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
        title.setText("全部图片");
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) return;
                ArrayList<Uri> uris = new ArrayList<>();
                for (File f : selected) uris.add(Uri.fromFile(f));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris));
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
                    toggle(files.get(position));
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateDone();
    }

    private void toggle(File f) {
        if (!selected.remove(f)) {
            if (selected.size() >= spec.maxSelectable) {
                Toast.makeText(this, "最多只能选择" + spec.maxSelectable + "个文件", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(f);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + spec.maxSelectable + ")");
    }

    private void findImages(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                findImages(f);
                continue;
            }
            // Matches by file-name extension only, unlike Matisse, which filters by the MIME type
            // MediaStore records for each file.
            for (MimeType type : spec.mimeTypes) {
                if (type.matches(f.getName())) {
                    files.add(f);
                    break;
                }
            }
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
            LinearLayout item = new LinearLayout(MatisseActivity.this);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setBackgroundColor(selected.contains(f) ? 0xff3f9fff : 0);
            ImageView iv = new ImageView(MatisseActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            item.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
            TextView name = new TextView(MatisseActivity.this);
            name.setText(f.getName());
            name.setSingleLine();
            item.addView(name);
            // With no engine a cell shows only the file name, unlike Matisse, whose SelectionSpec
            // falls back to its Glide engine when none is set.
            if (spec.imageEngine != null) {
                spec.imageEngine.loadThumbnail(MatisseActivity.this, cell, null, iv, Uri.fromFile(f));
            }
            return item;
        }
    }
}
