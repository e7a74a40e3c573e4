/*
 * Models a board response envelope: a status code, message text, a request id, a tooltip and the
 * list of BillBoardDataInfo boards.
 */
package org.dalsano.shortdrama.ui.home.competitive.board;

import java.io.Serializable;
import java.util.List;

public class BaseBillBoardInfo implements Serializable {
    private int code;
    /**
     * Has no initializer, so it stays null when the response has no data key or setData is never
     * called.
     */
    private List<BillBoardDataInfo> data;
    private String info;
    private String requestId;
    private String toolTip;

    public int getCode() {
        return code;
    }

    public List<BillBoardDataInfo> getData() {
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

    public void setData(List<BillBoardDataInfo> data) {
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
