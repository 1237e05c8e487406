/*
 * Lets the user fill numbered slots with photos from the public Pictures and DCIM trees, newest
 * first. The slots list comes from the caller and is edited in place. current is the slot the next
 * new pick fills, and after each fill it moves cyclically to the next empty slot. The grid marks
 * each picked photo with its slot number through slotOf, and done will not finish until at least
 * one slot is filled.
 */
package photoeditor.com.lib_gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import clear.background.image.eraser.R;
import photoeditor.com.eraserapp.activity.BaseActivity;
import photoeditor.com.lib_gallery.model.PhotoModel;

/**
 * Shows the photos in the public Pictures and DCIM folders and fills the caller's empty slots
 * (EXTRA_PHOTO_MODEL_LIST) with the ones tapped; done returns the slots as EXTRA_CHANGED_PHOTOS.
 * A second tap on a picked photo empties its slot again.
 */
public class GalleryActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private final List<File> photos = new ArrayList<>();
    private ArrayList<PhotoModel> slots;
    private int numOfPhotos;
    private int current;
    private TextView countView;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BaseActivity.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // The caller must supply this list, with null marking an empty slot; without it,
        // slots.size() throws.
        slots = getIntent().getParcelableArrayListExtra("EXTRA_PHOTO_MODEL_LIST");
        // Example: 3 requested with a 2-slot list gives 2. Slots past numOfPhotos are never read
        // or changed.
        numOfPhotos = Math.min(getIntent().getIntExtra("EXTRA_NUM_OF_PHOTOS", 1), slots.size());
        // Must lie within 0..numOfPhotos-1, since the first new pick writes to this slot.
        current = getIntent().getIntExtra("EXTRA_CURRENT_INDEX_SELECTED", 0);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File one, File other) {
                // Arguments are compared in reverse order, so newer files sort first.
                return Long.compare(other.lastModified(), one.lastModified());
            }
        });

        countView = (TextView) findViewById(R.id.gallery_count);
        adapter = new PhotoAdapter();
        GridView grid = (GridView) findViewById(R.id.gallery_grid);
        grid.setEmptyView(findViewById(R.id.gallery_empty));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        findViewById(R.id.gallery_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        showCount();
    }

    private void collect(File folder) {
        // listFiles returns null for an unreadable folder or a non-directory, which ends that
        // branch.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Locale.US keeps lowercasing independent of the device locale, so extension matching
            // behaves the same everywhere.
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                // Recurses, so photos in any subfolder depth are included.
                collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                photos.add(file);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int slot = slotOf(photos.get(position).getAbsolutePath());
        // Tapping a picked photo empties its slot and makes that slot current, so the next pick
        // refills it.
        if (slot >= 0) {
            slots.set(slot, null);
            current = slot;
        } else {
            // Example: 3 slots [A, empty, empty] with current 1. B fills slot 1, and the search
            // finds slot 2 empty and makes it current. If no slot is empty, current stays, and the
            // next new pick replaces it.
            slots.set(current, new PhotoModel(photos.get(position).getAbsolutePath()));
            for (int i = 1; i < numOfPhotos; i++) {
                if (slots.get((current + i) % numOfPhotos) == null) {
                    current = (current + i) % numOfPhotos;
                    break;
                }
            }
        }
        showCount();
        adapter.notifyDataSetChanged();
    }

    private int slotOf(String path) {
        for (int i = 0; i < numOfPhotos; i++) {
            // Matches by exact absolute path, the same string stored when the photo was picked.
            if (slots.get(i) != null && slots.get(i).path.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private int pickedCount() {
        int picked = 0;
        for (int i = 0; i < numOfPhotos; i++) {
            if (slots.get(i) != null) {
                picked++;
            }
        }
        return picked;
    }

    private void showCount() {
        countView.setText(getString(R.string.gallery_count, pickedCount(), numOfPhotos));
    }

    private void done() {
        if (pickedCount() == 0) {
            Toast.makeText(this, R.string.done_select, Toast.LENGTH_SHORT).show();
            return;
        }
        // Returns the whole list, including empty slots as null and any slots past numOfPhotos.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("EXTRA_CHANGED_PHOTOS", slots));
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid provides one.
            View cell = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.gallery_item, parent, false);
            ImageLoader.getInstance().displayImage("file://" + photos.get(position).getAbsolutePath(),
                    (ImageView) cell.findViewById(R.id.gallery_thumb));
            int slot = slotOf(photos.get(position).getAbsolutePath());
            TextView mark = (TextView) cell.findViewById(R.id.gallery_slot);
            mark.setVisibility(slot >= 0 ? View.VISIBLE : View.GONE);
            // Shows the slot 1-based; the text is also set on hidden marks, where it reads 0.
            mark.setText(String.valueOf(slot + 1));
            return cell;
        }
    }
}
