/*
 * Sends feedback on request: execute takes only the Unit placeholder, calls send on the injected
 * FeedbackSender and returns the Unit value ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class FeedbackTrigger extends LiveDataTask {
    private final FeedbackSender feedbackSender;

    @Override
    public final Object execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        feedbackSender.send();
        return ebh.read;
    }

    public FeedbackTrigger(FeedbackSender feedbackSender) {
        eex.IconCompatParcelizer(feedbackSender, "feedbackSender");
        this.feedbackSender = feedbackSender;
    }
}
