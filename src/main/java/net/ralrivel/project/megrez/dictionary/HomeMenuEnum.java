/*
 * Pairs each home menu entry with its display title and the Activity class it opens.
 * MainTabActivity lists the titles and starts getScreen on a tap, and TenantConfig.getHomeMenus
 * turns metadata names into these constants through valueOf. getStudentMenus returns every
 * constant in declaration order.
 */
package net.ralrivel.project.megrez.dictionary;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

import net.ralrivel.project.megrez.function.set.updatepassword.UpdatePasswordActivity;
import net.ralrivel.project.megrez.function.test.ApplyGraduationActivity;
import net.ralrivel.project.megrez.function.test.KudosAdministerActivity;
import net.ralrivel.project.megrez.function.test.SchoolTransactionActivity;
import net.ralrivel.project.megrez.function.test.ScoreInformationActivity;
import net.ralrivel.project.megrez.function.test.StudentEachOtherCreditsActivity;
import net.ralrivel.project.megrez.function.test.StudentSelectAndFreeClassActivity;
import net.ralrivel.project.megrez.function.thesis.ThesisActivity;

/**
 * 首页菜单：标题与打开的界面
 */
public enum HomeMenuEnum {
    /**
     * home_menus metadata must spell these constant names exactly, because valueOf is
     * case-sensitive. Renaming a constant makes valueOf throw for any tenant that lists the old
     * name.
     */
    UpdatePassword("修改密码", UpdatePasswordActivity.class),
    Thesis("论文选题", ThesisActivity.class),
    ScoreInformation("成绩信息", ScoreInformationActivity.class),
    KudosAdminister("荣誉管理", KudosAdministerActivity.class),
    SchoolTransaction("学籍异动", SchoolTransactionActivity.class),
    StudentEachOtherCredits("学分互认", StudentEachOtherCreditsActivity.class),
    StudentSelectAndFreeClass("选修/免修", StudentSelectAndFreeClassActivity.class),
    ApplyGraduation("申请毕业", ApplyGraduationActivity.class);

    private final String title;
    private final Class<? extends Activity> screen;

    HomeMenuEnum(String title, Class<? extends Activity> screen) {
        this.title = title;
        this.screen = screen;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Activity> getScreen() {
        return screen;
    }

    public static List<HomeMenuEnum> getStudentMenus() {
        // Arrays.asList over values() gives a fixed-size list backed by a fresh array. add or
        // remove throws UnsupportedOperationException, and changing an element does not touch the
        // enum.
        return Arrays.asList(values());
    }
}
