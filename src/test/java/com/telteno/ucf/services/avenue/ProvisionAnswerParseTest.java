package com.telteno.ucf.services.avenue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The provisioning answer that AvenueWorker hands back as key_json_object, parsed the way
 * AvenueManager parses it when the work succeeds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ProvisionAnswerParseTest {

    @Test
    public void answerWithDataGivesTheSublicense() {
        ProvisionSublicense sublicense = AvenueManager.Companion.parseSublicense("{\"data\":{"
                + "\"shared_secret_privacy\":\"secret-1\",\"user_uuid\":\"user-2\","
                + "\"license_uuid_privacy\":\"license-3\",\"user_client_uuid\":\"client-4\","
                + "\"profile_uuid\":\"profile-5\",\"profile_user_type\":\"child\",\"has_profile\":true},"
                + "\"transaction_id\":\"tx-6\"}");

        assertEquals("secret-1", sublicense.shared_secret_privacy);
        assertEquals("user-2", sublicense.user_uuid);
        assertEquals("license-3", sublicense.license_uuid_privacy);
        assertEquals("client-4", sublicense.user_client_uuid);
        assertEquals("profile-5", sublicense.profile_uuid);
        assertEquals("child", sublicense.profile_user_type);
        assertEquals(Boolean.TRUE, sublicense.has_profile);
    }

    /** An answer that carries only an error has no data: nothing is published as a sublicense. */
    @Test
    public void answerWithOnlyAnErrorGivesNoSublicense() {
        assertNull(AvenueManager.Companion.parseSublicense(
                "{\"transaction_id\":\"tx-7\",\"error\":{\"code\":\"E1\",\"message\":\"denied\"}}"));
    }
}
