/*
 * Keeps one process-wide list of open activities so they can be finished together. addActivity
 * appends and removeActivity drops; finishAllActivities walks the list from the end, removing and
 * finishing each non-null entry, then clears the list and forgets the current and main-tab
 * activities. exitApp runs that and then finishes the splash activity, which is held in its own
 * field.
 */
package net.ralrivel.project.megrez.global;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.project.megrez.function.main.MainTabActivity;
import net.ralrivel.project.megrez.function.main.SplashActivity;

/** 
 * AppManager存储已打开的Activity，并负责统一关闭
 * 
 */  
public class AppManager {  
     private List<Activity> activityStack = new ArrayList<Activity>();
     private SplashActivity splashActivity;
     private MainTabActivity mainTabActivity;
     private Activity currentActivity;
     private static AppManager instance;  
     private AppManager(){ }  
     
     public static AppManager getInstance(){  
          if (instance == null){  
               instance = new AppManager();  
          }  
          return instance;  
     } 
     public synchronized void addActivity(Activity activity) {
         if (activityStack != null) {
             activityStack.add(activity);
         }
     }
     
     public synchronized void setMainTabActivity(MainTabActivity activity){
         this.mainTabActivity = activity;
     }
     
     public synchronized void setSplashActivity(SplashActivity activity){
         this.splashActivity = activity;
     }
     
     public synchronized void finishAllActivities() {
         currentActivity = null;
         if (activityStack != null) {
             // Walking from the end means a removal shifts only entries already visited, as long
             // as each activity appears once in the list.
             for(int i = activityStack.size() - 1; i > -1; i--){
                 Activity activity = activityStack.get(i);
                 if (activity != null) {
                     activityStack.remove(activity);
                     try {
                         activity.finish();
                     } catch (Exception e) {
                         e.printStackTrace();
                     }
                 }
     
             }
         // The clear also drops null entries, which the loop passes over without removing.
         activityStack.clear();
         // Only the main-tab reference is reset here; the splash reference survives, and exitApp
         // finishes it afterwards.
         mainTabActivity = null;
         }
     }
     
     public synchronized void removeActivity(Activity activity) {
         if (activityStack != null) {
             activityStack.remove(activity);
         }
     }
     
     public synchronized MainTabActivity getMainTabActivity(){
         return this.mainTabActivity;
     }
     
     public synchronized void exitApp() {
         finishAllActivities();
         if(splashActivity != null){
             splashActivity.finish();
         }
     }

    public synchronized Activity getCurrentActivity() {
        return currentActivity;
    }

    public synchronized void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }  
}
