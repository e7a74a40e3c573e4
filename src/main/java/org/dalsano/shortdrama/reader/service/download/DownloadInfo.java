/*
 * Holds a download's file name, bytes received and total size, and lets it cross Android component
 * or process boundaries through Parcelable or Java serialization.
 */
package org.dalsano.shortdrama.reader.service.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class DownloadInfo implements Serializable, Parcelable {

    private String fileName;
    private long progress;
    private long total;
    /**
     * Reads total, then progress, then the file name, the same order writeToParcel writes them.
     * Changing one order without the other would swap the two longs.
     */
    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {

        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            DownloadInfo info = new DownloadInfo();
            info.setTotal(source.readLong());
            info.setProgress(source.readLong());
            info.setFileName(source.readString());
            return info;
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }

    };
    /**
     * The id is not stored; returns this instance for chaining.
     */
    public DownloadInfo setId(long id) {
        return this;
    }

    public final static long TOTAL_ERROR = -1;// 获取进度失败

    public String getFileName() {
        return fileName;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format that CREATOR reads back.
        dest.writeLong(total);
        dest.writeLong(progress);
        dest.writeString(fileName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

}
