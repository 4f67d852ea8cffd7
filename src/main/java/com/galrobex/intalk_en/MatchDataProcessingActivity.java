/*
 * Runs as the first screen at start-up. It checks the network, stores a unique ID in shared global
 * state as the user ID, then shows a loading dialog while a background task waits briefly and
 * opens either the tip screen or the main tab screen. Failures before the task starts go through
 * errorDialog, whose button closes this activity. The inner task shares mProgress and
 * mLazyLoadingAsyncTask with the activity and dismisses and clears them. onStop cancels the task;
 * a cancel during the wait skips the hand-off.
 */
package com.galrobex.intalk_en;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.galrobex.intalk_en.common.debug.ViaDebug;
import com.galrobex.intalk_en.common.util.Utils;
import com.galrobex.intalk_en.dialog.IntalkDialogBox;

/**
 * 앱 초기 구동시 고유 아이디를 불러와 userid를 설정한 후,
 * 팁 화면 또는 매치톡 메인을 실행시킨다.
 */
public class MatchDataProcessingActivity extends Activity {
    ServerInterest mTopicInterest                           = new ServerInterest();

    private ServerDataProcessingAsyncTask mLazyLoadingAsyncTask   = null;
    private ProgressDialog                 mProgress               = null;
    private Dialog                         mCustomDialog           = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_processing);
        
        ViaDebug.v(getLocalClassName(), "onCreate");
        
        // With no network the ID step is skipped, and the only way on is the dialog button, which
        // finishes the activity.
        if (!Utils.checkNetworkConnection(this)) {
        	//인터넷 연결 확인 실패
        	errorDialog(getResources().getString(R.string.dont_connect_network));
        } else {
        	// key 불러오기
        	MatchGlobalVar.gStrServer_Id = Utils.getUniqueID(this);
        	ViaDebug.Log("key ==> " + MatchGlobalVar.gStrServer_Id);
        	
        	// 고유 아이디에 문제가 있는 경우
    		if ((MatchGlobalVar.gStrServer_Id==null) || (MatchGlobalVar.gStrServer_Id.equals(""))) {
    			errorDialog(getResources().getString(R.string.server_update_error));
    		} else {
    			// This branch is reached only with a non-null, non-empty ID; the copy into
    			// UserInfo.userID happens before loading starts.
    			MatchGlobalVar.UserInfo.userID = MatchGlobalVar.gStrServer_Id;
    			// 로딩 작업 시작
    			send_server_request();
    		}
        }
    }
    
    /**
     * 로딩 팝업을 띄우고 초기화 작업을 시작한다.
     */
    private void send_server_request() {
    	// The last two arguments make the dialog indeterminate and cancelable, so the back key can
    	// close it while the task keeps running.
    	mProgress = ProgressDialog.show(this, "", getResources().getString(R.string.InTalk_Loading), true, true);
        mProgress.setMessage(getResources().getString(R.string.InTalk_Loading));
    
        // Any earlier task is cancelled and replaced, so a second call restarts the 300 ms wait
        // and at most one task started here is live.
        if (mLazyLoadingAsyncTask == null) {
            mLazyLoadingAsyncTask = new ServerDataProcessingAsyncTask();
            mLazyLoadingAsyncTask.execute();
        } else {
            mLazyLoadingAsyncTask.cancel(true);
            mLazyLoadingAsyncTask = null;

            mLazyLoadingAsyncTask = new ServerDataProcessingAsyncTask();
            mLazyLoadingAsyncTask.execute();
        }
    }
    
    /**
     * 다이얼로그박스를 생성하여 출력한다.
     * @param strError : 에러 메시지
     */
    private void errorDialog(String strError) {
    	mCustomDialog = new IntalkDialogBox(this, strError,
    			getResources().getString(R.string.dialog_positive_button), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The loading dialog may still be up when the error comes from the task,
						// so it is closed and cleared before the activity finishes.
						if (mProgress != null) {
		                    mProgress.dismiss();
		                    mProgress = null;
		                }

						mCustomDialog.dismiss();
						finish();
					}
				});
    	
    	mCustomDialog.show();
    }
    
    
    @Override
    protected void onStop() {
        // Cancelling here also sets the shared cancel flag, which the task's default branch reads
        // to suppress its network error dialog.
        stopDoingAsyncTask();
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
    	ViaDebug.d("MatchDataProcessingActivity onDestroy");
    	
    	if (mProgress != null) {
    		// dismiss is wrapped so that an exception from it cannot keep super.onDestroy from
    		// running.
    		try {
    			mProgress.dismiss();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    		mProgress = null;
    	}
    	
    	super.onDestroy();
    }
    
    private void stopDoingAsyncTask() {
        if (mLazyLoadingAsyncTask != null) {
            mLazyLoadingAsyncTask.cancel(true);
            MatchGlobalVar.setAsyncTaskCancel(true);
            ViaDebug.w(
                    "MatchDataProcessingActivity Stop AsyncTask... mLazyLoadingAsyncTask End");
        }
    }
    
    /**
     * 잠시 대기한 후 팁 화면 또는 매치톡 메인을 실행한다.
     */
    private class ServerDataProcessingAsyncTask extends AsyncTask<Void, Object, Void> {
        /**
         * mState starts at 0, which equals STATE_DONE, so a fresh task takes the first case of the
         * switch.
         */
        private static final int STATE_DONE = 0;

        private int              mState;

        @Override
        protected Void doInBackground(Void ... params) {
            ViaDebug.Log("MatchDataProcessingActivity", "ServerDataProcessingAsyncTask doInBackground() ");
            
            switch (mState) {
                case STATE_DONE:
                    
            		try {
            			// A short 300 ms pause before leaving this screen. If the wait is
            			// interrupted (the task was cancelled), the exception is logged and the
            			// hand-off is skipped.
            			Thread.sleep(300);
            		} catch (InterruptedException e) {
            			e.printStackTrace();
            			return null;
            		}
            		
            		// 팝업창 종료
            		if (mProgress!=null) {
	                    if (mProgress.isShowing()) {
	                        mProgress.dismiss();
	                    }
	                    mProgress = null;
            		}
            		
            		// 매치톡 메인 실행
            		if (!Utils.getTipReadConfig(MatchDataProcessingActivity.this)) {
						// The tip screen opens when the tip-read setting is false, and the main
						// tab screen opens otherwise. Both branches call finish, so back does not
						// return to this loading screen.
						startActivity(new Intent(MatchDataProcessingActivity.this, TipViewActivity.class));

						finish();
				    } else {
						startActivity(new Intent(MatchDataProcessingActivity.this, MainTabActivity.class));

						finish();
				    }
                    
                    break;

                default:
                	// A cancelled task leaves quietly because the error dialog appears only while
                	// the cancel flag is unset.
                	if (!MatchGlobalVar.getAsyncTaskCancel()) {
                		errorDialog(getResources().getString(R.string.chat_network_error));
                	}
            }
            
            // Clearing the outer reference lets the next send_server_request create a new task
            // directly instead of cancelling this finished one.
            if (mLazyLoadingAsyncTask != null)
                mLazyLoadingAsyncTask = null;

            ViaDebug.Log("MatchDataProcessingActivity", "ServerDataProcessingAsyncTask End() ");
            mState = STATE_DONE;
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
        
        @Override
        protected void onCancelled() {
            // After cancel, AsyncTask runs this on the main thread. It closes the loading dialog
            // and finishes the activity, so stopping the screen during loading also ends it.
            mState = STATE_DONE;
            
            if (mProgress != null) {
                if (mProgress.isShowing()) {
                    mProgress.dismiss();
                }
                mProgress = null;
            }

            finish();
            
            ViaDebug.w("mLazyLoadingAsyncTask On Canceled");
            super.onCancelled();
        }

        @Override
        protected void onCancelled(Void result) {
            // AsyncTask's own onCancelled(Result) calls onCancelled(), so this super call still
            // runs the cleanup above before logging.
            super.onCancelled(result);
            
            ViaDebug.w("mLazyLoadingAsyncTask On Canceled Result : " + result);
        }

        @Override
        protected void onProgressUpdate(Object ... values) {
            super.onProgressUpdate(values);

            // Each progress update resets the message to the loading text; the values passed in
            // are not read.
            if (mProgress != null) {
                    mProgress.setMessage(getResources().getString(
                            R.string.InTalk_Loading));
                
            }
        }
    }
}
