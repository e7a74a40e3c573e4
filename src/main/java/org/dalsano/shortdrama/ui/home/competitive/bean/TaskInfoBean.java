/*
 * Parses a task list response and models each task. parseJson turns a raw JSON string into a new
 * TaskInfoBean through rxhttp's GsonUtil. The nested DataBean holds one task's award, progress and
 * display fields. Its predicates classify the task by its id, by taskCondition or by status, and
 * the showDiver flag lives only on the client.
 */
package org.dalsano.shortdrama.ui.home.competitive.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class TaskInfoBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Nullable
    @Override
    public Object parseJson(String data) {
        // TextUtils.isEmpty catches both null and a zero-length string, so neither reaches the
        // parser.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        return GsonUtil.fromJson(data, TaskInfoBean.class);
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One task row, serializable so it can be held in a TaskGroupInfo.
     */
    public static class DataBean implements Serializable{

        private String appName;
        private int awardNum;
        private String datatime;
        private int id;
        private int lastTaskNum;//上次任务完成次数
        private long readtime; //阅读时长
        private int residueCount;//当前任务剩余次数

        /**
         * Identified only by the fixed id 12, independent of taskCondition.
         */
        public boolean isCommentTask(){
            return id == 12;
        }

        /**
         * Keyed on taskCondition 3, the reading-time condition in the field comment below, not on
         * id.
         */
        public boolean isReadTask(){
            return taskCondition == 3;
        }

        public boolean isNewUserTask(){
            return false;
        }

        /**
         * The status predicates at the end of this class read this field. For example, status -1
         * makes isFinishTash() true and both isFinishTash2() and isHadReward() false.
         */
        private int status; // 0未完成 1 已完成 2已领取 //状态，未完成：0，完成：1，已领取：2，已达上限-1，已放弃：-3
        private int taskAward;
        private int taskCondition;  //0:激励广告 1：新人登入任务，2：点击内容,3:阅读时长,4:邀请好友 5：签到广告，6：直接跳转链接
        private String taskIcon;
        private String taskName;
        private int taskNum; //当前任务需要次数
        private int taskPlace;//	位置序号：自然数
        private String taskUrl;
        private int taskType; //0: 单次广告免金币类任务  1：领取金币类任务
        private int taskAstrictCount; // 0 限制0次；  xxx次。
        private String tastIntroduce;
        private int videoAward;

        /**
         * Starts as true on each new instance. Gson overwrites it only if the JSON has a showDiver
         * key, so it is normally set by client code through setShowDiver.
         */
        private boolean showDiver =true;


        public String getAppName() {
            return appName;
        }

        public int getAwardNum() {
            return awardNum;
        }

        public String getDatatime() {
            return datatime;
        }

        public int getId() {
            return id;
        }

        public int getLastTaskNum() {
            return lastTaskNum;
        }

        public long getReadtime() {
            return readtime;
        }

        public int getResidueCount() {
            return residueCount;
        }

        public int getStatus() {
            return status;
        }

        public int getTaskAstrictCount() {
            return taskAstrictCount;
        }

        public int getTaskAward() {
            return taskAward;
        }

        public int getTaskCondition() {
            return taskCondition;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getTaskName() {
            return taskName;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public int getTaskPlace() {
            return taskPlace;
        }

        public String getTaskUrl() {
            return taskUrl;
        }

        /**
         * The getter and setter spell it Tasktype, but the field is taskType, so the JSON key that
         * fills it is "taskType".
         */
        public int getTasktype() {
            return taskType;
        }

        public String getTastIntroduce() {
            return tastIntroduce;
        }

        public int getVideoAward() {
            return videoAward;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAwardNum(int awardNum) {
            this.awardNum = awardNum;
        }

        public void setDatatime(String datatime) {
            this.datatime = datatime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLastTaskNum(int lastTaskNum) {
            this.lastTaskNum = lastTaskNum;
        }

        public void setReadtime(long readtime) {
            this.readtime = readtime;
        }

        public void setResidueCount(int residueCount) {
            this.residueCount = residueCount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaskAstrictCount(int taskAstrictCount) {
            this.taskAstrictCount = taskAstrictCount;
        }

        public void setTaskAward(int taskAward) {
            this.taskAward = taskAward;
        }

        public void setTaskCondition(int taskCondition) {
            this.taskCondition = taskCondition;
        }

        public void setTaskIcon(String taskIcon) {
            this.taskIcon = taskIcon;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public void setTaskPlace(int taskPlace) {
            this.taskPlace = taskPlace;
        }

        public void setTaskUrl(String taskUrl) {
            this.taskUrl = taskUrl;
        }

        public void setTasktype(int taskType) {
            this.taskType = taskType;
        }

        public void setTastIntroduce(String tastIntroduce) {
            this.tastIntroduce = tastIntroduce;
        }

        public void setVideoAward(int videoAward) {
            this.videoAward = videoAward;
        }

        public boolean isShowDiver() {
            return showDiver;
        }

        public void setShowDiver(boolean showDiver) {
            this.showDiver = showDiver;
        }

        //未完成
        public boolean isUnFinishTask(){
            return status == 0;
        }

        /**
         * True for every non-zero status, including 2 (claimed), -1 and -3, so it is the exact
         * complement of isUnFinishTask.
         */
        public boolean isFinishTash(){
            return status != 0;
        }

        /**
         * Narrower than isFinishTash: it is true only for status 1, completed but not yet claimed.
         */
        public boolean isFinishTash2(){
            return status == 1;
        }

        //已经领奖
        public boolean isHadReward(){
            return status == 2;
        }
    }
}
