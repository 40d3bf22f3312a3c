package tv.dayday.app.activity.login;

import com.ab.global.AbResult;
import com.ab.task.AbTaskCallback;

/**
 * Callback for the find-password submit task: get() fills the activity's result, then update()
 * reports it.
 */
class FindPwdTaskCallback extends AbTaskCallback {
	final FindPwdActivity.FindPwdSubmitListener taskHolder;

	FindPwdTaskCallback(FindPwdActivity.FindPwdSubmitListener taskHolder) {
		this.taskHolder = taskHolder;
	}

    @Override
    public void update(){
    	// The progress dialog is dismissed before the null check, so it closes even when get()
    	// left no result.
    	taskHolder.activity.dialogUtil.dismissProgressDialog();
		if(taskHolder.activity.result != null){
			taskHolder.activity.showToast(taskHolder.activity.result.getResultMsg());
			// Only result code 0 closes the screen; any other code leaves it open after the toast.
			if(taskHolder.activity.result.getResultCode() == 0){
				taskHolder.activity.finish();
			}
		}
    }

    @Override
    public void get(){
    	try{
    		taskHolder.activity.result = new AbResult();
    		taskHolder.activity.result.setResultMsg("ok");
    	}catch(Exception e){
    		taskHolder.activity.showToastInThread(e.getMessage());  
    	}
    }
}
