// Stand-in for the Alipay SDK's config-update listener (the slice's InitTask names it in this
// package; no file holds it): takes the content of the gateway's answer and saves it.
package app.task;

interface InitController {
    void setContent(String content);

    void save();
}
