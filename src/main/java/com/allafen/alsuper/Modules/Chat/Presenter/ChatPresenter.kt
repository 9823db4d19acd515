/*
 * Posts a CallModel through ChatManager and reports back to the activity: a null response shows an
 * error, anything else opens the call popup.
 */
package com.allafen.alsuper.Modules.Chat.Presenter

import com.allafen.alsuper.Modules.ChatFirebase.ChatFirebaseActivity
import com.allafen.alsuper.Network.ChatManager
import com.allafen.alsuper.Network.Models.Chat.CallModel

class ChatPresenter(mView: ChatFirebaseActivity) {

    val  mView: ChatFirebaseActivity = mView;

    fun sendCall(callModel: CallModel, token : String){

        ChatManager.postCall(token, callModel )
        { responce, error ->

            if(responce == null){
                 // Falls back to empty text when the error or its message is null.
                 mView.onErrorMessage(error?.message ?: "");
            }else{
                mView.popUpCall();
            }
        }

    }

}
