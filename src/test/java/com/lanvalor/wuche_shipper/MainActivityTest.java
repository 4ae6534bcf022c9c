package com.lanvalor.wuche_shipper;

import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    /** The login screen's bound views work: its branch row shows the first branch it loads. */
    @Test
    public void startWithoutSessionShowsLoginWithItsViewsBound() throws Exception {
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        // The branch name arrives from the server, so the test waits for it instead of asserting
        // at once.
        waitFor(() -> text(login, R.id.tv_branch).equals("物车总部"));
    }
}
