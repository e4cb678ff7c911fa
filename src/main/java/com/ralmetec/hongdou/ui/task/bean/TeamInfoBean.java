/*
 * Holds five values in a flat mutable holder: three doubles, an int and a String. Each has one
 * get/set pair, and nothing is computed between them.
 */
package com.ralmetec.hongdou.ui.task.bean;

public class TeamInfoBean {

    /**
     * MaxPerformance, MinPerformance and TotalPerformance are stored independently. Nothing keeps
     * the minimum at or below the maximum, or the total in line with TeamCount, and each reads 0.0
     * until set.
     */
    private double MaxPerformance;
    private double MinPerformance;
    private String RecommendName;
    private int TeamCount;
    private double TotalPerformance;

    public double getMaxPerformance() {
        return MaxPerformance;
    }

    public void setMaxPerformance(int MaxPerformance) {
        this.MaxPerformance = MaxPerformance;
    }

    public double getMinPerformance() {
        return MinPerformance;
    }

    public void setMinPerformance(int MinPerformance) {
        this.MinPerformance = MinPerformance;
    }

    public String getRecommendName() {
        return RecommendName;
    }

    public void setRecommendName(String RecommendName) {
        this.RecommendName = RecommendName;
    }

    public int getTeamCount() {
        return TeamCount;
    }

    public void setTeamCount(int TeamCount) {
        this.TeamCount = TeamCount;
    }

    public double getTotalPerformance() {
        return TotalPerformance;
    }

    public void setTotalPerformance(int TotalPerformance) {
        this.TotalPerformance = TotalPerformance;
    }
}
