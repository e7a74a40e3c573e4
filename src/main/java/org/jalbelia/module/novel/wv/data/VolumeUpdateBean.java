/*
 * Serializable result of a volume update check, with error code and time.
 */
package org.jalbelia.module.novel.wv.data;

import java.io.Serializable;

public class VolumeUpdateBean implements Serializable {
    public int code;//错误码
    public int isUpdate;//本卷最新章节是否已更新 0/1
    public long updatetime;//本卷最新章节的檔案更新时间
}
