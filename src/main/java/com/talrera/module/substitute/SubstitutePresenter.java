/*
 * Fulfils the ISubstituteMVP.Presenter contract with three overrides whose bodies are empty.
 */
package com.talrera.module.substitute;

public class SubstitutePresenter extends ISubstituteMVP.Presenter{
    @Override
    protected void initRequest(){
    }

    @Override
    public void getPurchaseData(){
    }

    @Override
    public void getRecordData(){
    }
}
