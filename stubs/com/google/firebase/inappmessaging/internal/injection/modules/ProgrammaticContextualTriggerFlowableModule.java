// Stand-in for com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule (AAR only).
package com.google.firebase.inappmessaging.internal.injection.modules;

import app.rx.ValueEmitter;
import app.rxinternal.BufferEmitter;

import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;

public class ProgrammaticContextualTriggerFlowableModule {
    private final ProgramaticContextualTriggers triggers;

    public ProgrammaticContextualTriggerFlowableModule(ProgramaticContextualTriggers triggers) {
        this.triggers = triggers;
    }

    /** The trigger listener lambda: emits the event id. */
    public static void a(ValueEmitter emitter, String eventId) {
        emitter.onNext(eventId);
    }

    /** The flowable's subscribe lambda: trigger events go to the emitter. */
    public static void b(ProgrammaticContextualTriggerFlowableModule module, BufferEmitter emitter) {
        module.triggers.setListener(eventId -> a(emitter, eventId));
    }
}
