// Stand-in for the login SDK's service type, which the module only declares.
package com.ali.auth.third.login;

public interface LoginService {
}
