/*
 * Carries a picked photo's path between components as a Parcelable; the path is its only state,
 * written and read back as one string.
 */
package photoeditor.com.lib_gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo picked in the gallery; {@code path} is the picked file's absolute path.
 */
public class PhotoModel implements Parcelable {
    public String path;

    public PhotoModel(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only value written; createFromParcel must read fields back in the same order, so a
        // new field has to be added to both.
        dest.writeString(path);
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel source) {
            return new PhotoModel(source.readString());
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
