/*
 * Parcelable wrapper around a single int. writeToParcel writes mData, and the private Parcel
 * constructor, reached only through CREATOR, reads it back in the same order.
 */
package com.bratanex.box.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

public class CircuitsParcelable implements Parcelable {

    public static final Parcelable.Creator<CircuitsParcelable> CREATOR = new Parcelable.Creator<CircuitsParcelable>() {
        @Override
        public CircuitsParcelable createFromParcel(Parcel in) {
            return new CircuitsParcelable(in);
        }
        @Override
        public CircuitsParcelable[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CircuitsParcelable[size];
        }
    };

    private int mData;

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mData);
    }

    private CircuitsParcelable(Parcel in) {
        mData = in.readInt();
    }

}
