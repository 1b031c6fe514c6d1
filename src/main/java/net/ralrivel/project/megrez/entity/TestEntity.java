/*
 * Plain holder for one row on the student affairs screens. It covers a course with its total,
 * regular, exam and overall comment scores, a prize with its information, grade and time, and two
 * flags for course choice and elective. Every field has a getter and a setter, and nothing here
 * derives one field from another. Strings that were never set stay null and flags that were never
 * set stay false.
 */
package net.ralrivel.project.megrez.entity;

/**
 * 学生事务界面的一行：课程成绩、奖项或可选课程
 */
public class TestEntity {
    /**
     * Scores are kept as strings, so they are shown as given and never parsed or compared as
     * numbers here.
     */
    private String courseName;
    private String courseScore;
    private String peacetimeScore;
    private String examScore;
    private String generalCommentScore;
    /**
     * The prize fields are independent of the course fields; a row may carry either group.
     */
    private String prizeInformation;
    private String prizeGrade;
    private String prizeTime;
    /**
     * Both flags stay false until their setter runs.
     */
    private boolean chooseCourse;
    private boolean elective;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseScore() {
        return courseScore;
    }

    public void setCourseScore(String courseScore) {
        this.courseScore = courseScore;
    }

    public String getPeacetimeScore() {
        return peacetimeScore;
    }

    public void setPeacetimeScore(String peacetimeScore) {
        this.peacetimeScore = peacetimeScore;
    }

    public String getExamScore() {
        return examScore;
    }

    public void setExamScore(String examScore) {
        this.examScore = examScore;
    }

    public String getGeneralCommentScore() {
        return generalCommentScore;
    }

    public void setGeneralCommentScore(String generalCommentScore) {
        this.generalCommentScore = generalCommentScore;
    }

    public String getPrizeInformation() {
        return prizeInformation;
    }

    public void setPrizeInformation(String prizeInformation) {
        this.prizeInformation = prizeInformation;
    }

    public String getPrizeGrade() {
        return prizeGrade;
    }

    public void setPrizeGrade(String prizeGrade) {
        this.prizeGrade = prizeGrade;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    public void setPrizeTime(String prizeTime) {
        this.prizeTime = prizeTime;
    }

    public boolean isChooseCourse() {
        return chooseCourse;
    }

    public void setChooseCourse(boolean chooseCourse) {
        this.chooseCourse = chooseCourse;
    }

    public boolean isElective() {
        return elective;
    }

    public void setElective(boolean elective) {
        this.elective = elective;
    }
}
