/*
 * Receives WeChat SDK callbacks: onCreate passes the launching intent to the API, which calls
 * onReq or onResp here, and the activity then finishes itself. For a successful login reply whose
 * state matches the stored "wx_state", onResp sends WeChat a reply message, opens MainActivity and
 * saves "Islogin" as true.
 */
package com.go853.app.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.go853.app.MainActivity;
import com.go853.app.utils.ToastClass;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	/**
	 * Preferences file that onResp reads "wx_state" from and writes "Islogin" to.
	 */
	public static final String mypreference = "mypref";
	private IWXAPI api;
	public static final String API_ID = "YOUR_WECHAT_APP_ID";
	SharedPreferences sharedpreferences;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded before handleIntent, since onResp may run during that call and reads this object.
		sharedpreferences = getSharedPreferences(mypreference,
				Context.MODE_PRIVATE);
		api = WXAPIFactory.createWXAPI(this, API_ID, false);
		api.handleIntent(getIntent(), this);
		// Finishing at once leaves this activity with no screen of its own; onResp starts
		// MainActivity instead.
		finish();
	}
	
	@Override
	public void onReq(BaseReq req) {
		System.out.println("hello7");
	}

	@Override
	public void onResp(BaseResp resp) { 
		
		SendAuth.Resp sendResp =(SendAuth.Resp) resp;
		// Any code other than ERR_OK, such as a cancel or denial, goes to default and changes
		// nothing.
		switch(sendResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // only the reply to the request LoginActivity sent, with the state it stored
                if (sendResp.state == null || !sendResp.state.equals(sharedpreferences.getString("wx_state", null))) break;
                WXAppExtendObject appdata = new WXAppExtendObject();
                WXMediaMessage msg = new WXMediaMessage();
                msg.title = "this is title";
                msg.description = "this is description";
                msg.mediaObject = appdata;
                GetMessageFromWX.Resp rsp = new GetMessageFromWX.Resp();
                rsp.message = msg;
      
                api.sendResp(rsp);
                
                //successful log in, switch the activity
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                String Message = "Login Successfully";
                ToastClass.show(this, Message);
                // CLEAR_TOP removes activities above an existing MainActivity so the user lands on
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                
                //save the true login information in Shared Preferences
        		SharedPreferences.Editor editor = sharedpreferences.edit();
        		editor.putBoolean("Islogin", true);
        		// commit writes synchronously, so the flag is stored before onResp returns.
        		editor.commit();
 		
                break;
            default:
                break;
		}
		
	}	


}
