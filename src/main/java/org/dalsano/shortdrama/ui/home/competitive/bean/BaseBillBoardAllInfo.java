/*
 * Serializable holder for a billboard list response: a code, a list of BillBoardBookInfo entries,
 * and three strings (info, requestId, toolTip). All are set and read through plain accessors with
 * no defaults or checks.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;
import java.util.List;

import org.dalsano.shortdrama.ui.home.competitive.board.BillBoardBookInfo;

public class BaseBillBoardAllInfo implements Serializable {

    private int code;
    /**
     * Stays null until setData runs. getData hands out this same list, so changes made through it
     * show up in the holder.
     */
    private List<BillBoardBookInfo> data;
    private String info;
    private String requestId;
    private String toolTip;

    public int getCode() {
        return code;
    }

    public List<BillBoardBookInfo> getData() {
        return data;
    }

    public String getInfo() {
        return info;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getToolTip() {
        return toolTip;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<BillBoardBookInfo> data) {
        this.data = data;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }
}
