/*
 * Task callback for the find-password submit. get() stores a fresh result with the message "ok" on
 * the activity. update() then dismisses the progress dialog, shows that message and finishes the
 * activity when the result code is 0. The two methods share state only through activity.result, so
 * get() must run before update(); otherwise update() sees null and only dismisses the dialog.
 */
package tv.dayday.app.activity.login;

import com.ab.global.AbResult;
import com.ab.task.AbTaskCallback;

class FindPwdTaskCallback extends AbTaskCallback {
	final FindPwdActivity.FindPwdSubmitListener submitListener;

	FindPwdTaskCallback(FindPwdActivity.FindPwdSubmitListener submitListener) {
		this.submitListener = submitListener;
	}

    @Override
    public void update(){
    	submitListener.activity.dialogUtil.dismissProgressDialog();
		if(submitListener.activity.result != null){
			submitListener.activity.showToast(submitListener.activity.result.getResultMsg());
			if(submitListener.activity.result.getResultCode() == 0){
				submitListener.activity.finish();
			}
		}
    }

    @Override
    public void get(){
    	try{
    		submitListener.activity.result = new AbResult();
    		submitListener.activity.result.setResultMsg("ok");
    	}catch(Exception e){
    		submitListener.activity.showToastInThread(e.getMessage());  
    	}
    }
}
