package org.dalsano.shortdrama.ui.home.competitive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups task entries under a display name and a numeric group type, whose values are listed on
 * the field. It holds the same TaskInfoBean.DataBean objects that TaskInfoBean parses, so one task
 * can be shown inside a group.
 */
public class TaskGroupInfo implements Serializable {
    private String groupName;
    private int groupType; //1:新手福利，2：签到福利，3：阅读福利
    private List<TaskInfoBean.DataBean> taskList;

    public String getGroupName() {
        return groupName;
    }

    public int getGroupType() {
        return groupType;
    }

    public List<TaskInfoBean.DataBean> getTaskList() {
        return taskList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public void setTaskList(List<TaskInfoBean.DataBean> taskList) {
        this.taskList = taskList;
    }
}
