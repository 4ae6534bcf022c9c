package com.lanvalor.wuche_shipper;

import static org.junit.Assert.assertNotNull;

import com.lanvalor.wuche_shipper.personal_center.login_register.LoginActivity;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startWithoutSessionShowsLoginWithItsViewsBound() {
        LoginActivity login = next(start(MainActivity.class), LoginActivity.class);
        assertNotNull(login.findViewById(R.id.btn_login));
        assertNotNull(login.findViewById(R.id.et_phone));
    }
}
