package com.leyi.manghe.jobs;

import com.leyi.manghe.StandIns;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * What every job test class does around its tests: the stand-ins started once, the app's static state reset before
 * each test, and the test's late answers drained after it.
 */
public abstract class JobTestCase {

    @BeforeClass
    public static void startStandIns() throws Exception {
        StandIns.start();
    }

    @Before
    public void resetApp() throws Exception {
        JobTestSupport.reset();
    }

    @After
    public void drainAnswers() {
        JobTestSupport.drain();
    }
}
