/*
 * Forwards accept and reject decisions on a substitute product to ChatManager and passes each
 * result text, or the error's message, to the optional SubstituteInterface.
 */
package com.allafen.alsuper.Modules.Chat.Presenter

import com.allafen.alsuper.Modules.Chat.SubstituteInterface
import com.allafen.alsuper.Network.ChatManager

class SubstitutePresenter{

    private var substituteInterface: SubstituteInterface? = null

    /**
     * With this constructor the interface stays null, so every result is dropped by the safe
     * calls.
     */
    constructor()

    constructor(substituteInterface: SubstituteInterface){
        this.substituteInterface = substituteInterface
    }


    fun acceptSubstitude(token: String, idSala: String, idProduct: Int, idSubstitute: Int){
        // Success and failure arrive in separate callbacks, but both end in substituteMessage, so
        // the listener cannot tell them apart.
        ChatManager.putAccepSubstitute(token, idSala, idProduct, idSubstitute, { accept ->
            substituteInterface?.substituteMessage(accept)
        },
            { error ->
                substituteInterface?.substituteMessage(error.message)
            })
    }

    fun rejectedSubstitude(token : String, idSala: String, idProduct: Int){
        ChatManager.putRejectedSubstitute(token, idSala, idProduct, { rejected ->
            substituteInterface?.substituteMessage(rejected)
        }, { error ->
            substituteInterface?.substituteMessage(error.message)
        })
    }
}
