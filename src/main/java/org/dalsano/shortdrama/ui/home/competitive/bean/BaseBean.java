/*
 * Abstract serializable base carrying a response code, an error message and a uid through plain
 * accessors. Each subclass must implement parseJson, whose Object return type leaves the parsed
 * result's type to the subclass.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private int code;
    private String errorMsg;
    private long uid;

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getUid() {
        return uid;
    }

    public abstract Object parseJson(String str);

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
